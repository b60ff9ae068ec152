// Stands in for the fused location provider's location request: the wanted update interval.
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationRequest {
	long interval;

	public void Initialize() { interval = 0; }

	public LocationRequest SetInterval(long ms) { interval = ms; return this; }

	/** The request as the provider takes it. */
	public LocationRequest getObject() { return this; }
}
