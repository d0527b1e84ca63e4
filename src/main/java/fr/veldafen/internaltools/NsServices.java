/*
 * String identifiers for two services, each constant equal to its own name.
 */
package fr.veldafen.internaltools;

public class NsServices {
	public static final String ServiceStoreAndGetPathnameId = "ServiceStoreAndGetPathnameId";
	public static final String ServiceDownloadFileValidatorId = "ServiceDownloadFileValidatorId";
}
