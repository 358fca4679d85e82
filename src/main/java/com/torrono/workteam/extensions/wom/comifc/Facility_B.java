package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Facility;

/**
 * The bundle form of Facility, implemented by wom.impl.FacilityImpl_B.
 */
public interface Facility_B extends Facility {
}
