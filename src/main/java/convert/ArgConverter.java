package convert;

/** Same as aop.ArgConverter. */
public class ArgConverter extends aop.ArgConverter {
}
