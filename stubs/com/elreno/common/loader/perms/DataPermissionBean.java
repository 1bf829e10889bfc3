package com.elreno.common.loader.perms;

import java.util.Set;

import lombok.Data;

/** Stand-in for the permission cache: the org ids a user is granted. */
@Data
public class DataPermissionBean {
	private Set<Long> authorisedOrgIds;
}
