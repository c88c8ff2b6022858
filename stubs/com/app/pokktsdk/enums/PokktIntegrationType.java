// Stand-in for the Pokkt ad SDK's integration types.
package com.app.pokktsdk.enums;

public enum PokktIntegrationType {
	INTEGRATION_TYPE_ALL
}
