// Stand-in for gms Tasks SuccessContinuation (obfuscated name).
package I0;

public interface i_2 {
    j_2 then(Object result) throws Exception;
}
