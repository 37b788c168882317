// Stand-in for a Firebase measurement internal (type of AppUtils.sClient, never set); no registry serves it.
package F0;

public class Config {
}
