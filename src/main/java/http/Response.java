/*
 * A base response type with no state of its own.
 */
package http;

public class Response {
}
