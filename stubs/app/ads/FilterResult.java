// Stand-in for Firebase Analytics' audience filter result (measurement internals).
package app.ads;

public class FilterResult {
    public int kind;
    public Object filter;
    public Boolean setValue;
    public Boolean trueValue;
    public Long lastTime;
    public Long timestamp;
}
