// Stand-in for Mekanism 10.4's GaugeType: a gauge's size.
package mekanism.client.gui.element.gauge;

public class GaugeType {
    public static final GaugeType STANDARD = new GaugeType(18, 60);
    public final int width;
    public final int height;

    private GaugeType(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
