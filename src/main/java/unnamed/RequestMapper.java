/*
 * Maps one ApiRequest to the ResultSerializer used for its result.
 */
package unnamed;

public interface RequestMapper {
   ResultSerializer mapRequest(ApiRequest request);
}
