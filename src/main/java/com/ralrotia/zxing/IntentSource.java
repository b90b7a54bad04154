package com.ralrotia.zxing;

/**
 * This enum lists the possible sources of the Intent which launched our Activity. This affects
 * things like which activity we return to after encoding/decoding finishes.
 */
enum IntentSource {
	NATIVE_APP_INTENT,
	PRODUCT_SEARCH_LINK,
	ZXING_LINK,
	/**
	 * Resets on each resume; it makes the back key restart scanning.
	 */
	NONE
}
