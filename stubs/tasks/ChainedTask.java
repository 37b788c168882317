// Stand-in for the gms Tasks task that a continuation returns.
package tasks;

public class ChainedTask extends BaseTask {
}
