/*
 * Declares a final ScreenUtil subclass with no members of its own.
 */
package app.billing;

import app.scan.ScreenUtil;

public final class ConsumeFlow extends ScreenUtil {
}
