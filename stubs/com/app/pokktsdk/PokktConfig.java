// Stand-in for the Pokkt ad SDK's app settings: the setters keep their values.
package com.app.pokktsdk;

import com.app.pokktsdk.enums.PokktIntegrationType;

public class PokktConfig {
	String applicationId;
	String securityKey;
	PokktIntegrationType integrationType;
	String thirdPartyUserId;

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setSecurityKey(String securityKey) {
		this.securityKey = securityKey;
	}

	public void setIntegrationType(PokktIntegrationType integrationType) {
		this.integrationType = integrationType;
	}

	public void setThirdPartyUserId(String thirdPartyUserId) {
		this.thirdPartyUserId = thirdPartyUserId;
	}
}
