package com.lantelio.jintegra;

/** The version of this build of the runtime. */
final class BuildInfo
{
	/**
	 * Both values are ErrorMessages' constants, so the version is changed there and not here.
	 */
	static final String version = ErrorMessages.SB_VERSION;

	static final String versionBanner = ErrorMessages.CONFIG_VERSION;
}
