package com.elreno.common.loader.perms;

import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the permission cache: answers the org ids that the settings grant a user for a
 * resource code (key perms.CODE.USERID, ids joined by commas), or null when none.
 */
public class PermissionCacheService {

	public enum ResrcCode {
		terraceAgreementCheck
	}

	private Properties prop = new Properties();

	public void setProp(Properties prop) {
		this.prop = prop;
	}

	public DataPermissionBean getDataPermission(ResrcCode code, Long userId) {
		String granted = prop.getProperty("perms." + code + "." + userId);
		if (granted == null || granted.trim().isEmpty()) {
			return null;
		}
		Set<Long> orgIds = new LinkedHashSet<>();
		for (String orgId : granted.split(",")) {
			orgIds.add(Long.valueOf(orgId.trim()));
		}
		DataPermissionBean bean = new DataPermissionBean();
		bean.setAuthorisedOrgIds(orgIds);
		return bean;
	}
}
