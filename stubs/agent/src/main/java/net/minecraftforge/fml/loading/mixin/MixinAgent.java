// Stand-in for the part of Forge's ModLauncher that applies mixins: the java agent's entry point.
package net.minecraftforge.fml.loading.mixin;

import java.io.PrintStream;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/** -javaagent:mixin-agent.jar=a.mixins.json,b.mixins.json */
public final class MixinAgent implements ClassFileTransformer {
    // Classes never handed to Mixin: the JDK's, Mixin's own and its libraries', and this agent's.
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
        "org/objectweb/asm/", "com/google/common/", "com/google/gson/", "net/minecraftforge/fml/loading/mixin/"};
    // The JVM's own stderr: a test runner may replace System.err with a buffer that halt() would lose.
    private static final PrintStream ERR = System.err;
    private static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation inst) {
        try {
            // An injector that matches nothing fails the run (as if every injector had require = 1).
            System.setProperty("mixin.debug.countInjections", System.getProperty("mixin.debug.countInjections", "true"));
            MixinBootstrap.init();
            for (String config : (args == null ? "" : args).split(",")) {
                if (!config.isBlank()) {
                    Mixins.addConfiguration(config.trim());
                }
            }
            // Without these phase changes no config is selected and nothing applies, silently.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, Phase.INIT);
            gotoPhase.invoke(null, Phase.DEFAULT);
            transformer = ((AgentService) MixinService.getService()).createTransformer();
            inst.addTransformer(new MixinAgent());
        } catch (Throwable t) {
            halt("could not start", t);
        }
    }

    private static void halt(String message, Throwable t) {
        ERR.println("Mixin agent: " + message + ", halting");
        t.printStackTrace(ERR);
        ERR.flush();
        Runtime.getRuntime().halt(1);
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null || redefined != null) {
            return null;
        }
        for (String prefix : SKIP) {
            if (name.startsWith(prefix)) {
                return null;
            }
        }
        String dotted = name.replace('/', '.');
        try {
            return transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), dotted, bytes);
        } catch (Throwable t) {
            // The JVM would swallow this and load the class without its mixins: stop the run instead.
            halt("could not transform " + dotted, t);
            return null;
        }
    }
}
