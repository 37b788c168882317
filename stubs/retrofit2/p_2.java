// Stand-in for Retrofit's Utils under its obfuscated name (o = throwIfFatal).
package retrofit2;

public class p_2 {
    public static void o(Throwable t) { if (t instanceof VirtualMachineError) throw (VirtualMachineError) t; if (t instanceof ThreadDeath) throw (ThreadDeath) t; if (t instanceof LinkageError) throw (LinkageError) t; }
}
