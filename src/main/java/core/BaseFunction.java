package core;

/**
 * The common type of the function interfaces.
 */
public interface BaseFunction {
}
