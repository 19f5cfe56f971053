// Stand-in for GMS Api.AbstractClientBuilder: builds an API's client.
package a8;

/**
 * Builds nothing here; the GMS class declares buildClient.
 */
public class AbstractClientBuilder {
}
