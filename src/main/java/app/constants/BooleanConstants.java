/*
 * Holds one shared boxed false value for code that needs a Boolean object.
 */
package app.constants;

public final class BooleanConstants {

    public static final Boolean FALSE_FLAG = Boolean.FALSE;

}
