// Stands in for the fused location provider's settings-check result.
package uk.co.martinpearman.b4a.fusedlocationprovider;

public class LocationSettingsResult {
	private final LocationSettingsStatus status;

	LocationSettingsResult(LocationSettingsStatus status) { this.status = status; }

	public LocationSettingsStatus GetLocationSettingsStatus() { return status; }
}
