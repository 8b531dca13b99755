// Stand-in for the part of Forge's ModLauncher that applies mixins: Mixin's service for the class path.
package net.minecraftforge.fml.loading.mixin;

import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.ReEntranceLock;

/** Mixin's service and global property service; classes come from the system class loader. */
public final class AgentService extends MixinServiceAbstract
        implements IGlobalPropertyService, IClassProvider, IClassBytecodeProvider {
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();
    private final IContainerHandle container = new ContainerHandleVirtual("mixin-agent");
    private final Map<IPropertyKey, Object> properties = new HashMap<>();
    private final ReEntranceLock reEntranceLock = new ReEntranceLock(1);

    private record Key(String name) implements IPropertyKey {
    }

    public AgentService() throws ReflectiveOperationException {
        // The integrated game runs both sides, so Forge would say CLIENT; the getter is final.
        Field side = MixinServiceAbstract.class.getDeclaredField("sideName");
        side.setAccessible(true);
        side.set(this, "CLIENT");
    }

    IMixinTransformer createTransformer() {
        return getInternal(IMixinTransformerFactory.class).createTransformer();
    }

    @Override
    protected ILogger createLogger(String name) {
        // WARN and above go to System.err; INFO and below are dropped to keep the output clean.
        return new LoggerAdapterConsole(name) {
            @Override
            public void log(Level level, String message, Object... params) {
                if (level.compareTo(Level.WARN) <= 0) {
                    super.log(level, message, params);
                }
            }

            @Override
            public void log(Level level, String message, Throwable t) {
                if (level.compareTo(Level.WARN) <= 0) {
                    super.log(level, message, t);
                }
            }
        };
    }

    // IMixinService
    @Override public String getName() { return "MekTimeAccel stand-in agent"; }
    @Override public boolean isValid() { return true; }
    @Override public ReEntranceLock getReEntranceLock() { return reEntranceLock; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return container; }
    @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }

    // IClassProvider
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

    @Override
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, LOADER);
    }

    @Override
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
        return findClass(name, init);
    }

    // IClassBytecodeProvider
    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException {
        return getClassNode(name, transform, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
        // Reads the plain class file from the system loader for either value of transform, so no
        // transformer ever runs here; the ModLauncher service returns the launcher's transformed
        // bytecode instead.
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    // IGlobalPropertyService
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) properties.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = properties.get(key);
        return value == null ? defaultValue : value.toString();
    }
}
