// Stands in for the fused location provider's settings-request builder: collects the requests whose settings are checked.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import java.util.ArrayList;
import java.util.List;

public class LocationSettingsRequestBuilder {
	private List<LocationRequest> requests;

	public void Initialize() { requests = new ArrayList<>(); }

	public LocationSettingsRequestBuilder AddLocationRequest(LocationRequest r) { requests.add(r); return this; }

	public List<LocationRequest> Build() { return new ArrayList<>(requests); }
}
