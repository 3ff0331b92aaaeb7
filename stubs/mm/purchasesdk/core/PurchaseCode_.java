/*
 * Stand-in for the billing SDK's result codes inside the protected jar: the texts are the reasons
 * stored by addReason, else the code itself.
 */
package mm.purchasesdk.core;

import java.util.HashMap;
import java.util.Map;

public class PurchaseCode_ {
	private static final Map<String, String> reasons = new HashMap<String, String>();

	public static void addReason(String code, String reason) {
		reasons.put(code, reason);
	}

	public static String getReason(String code) {
		return reasons.get(code);
	}

	public static String getReasonMsg(String code) {
		String reason = reasons.get(code);
		return reason == null ? code : code + ": " + reason;
	}

	public static String getDescription(String code) {
		String reason = reasons.get(code);
		return reason == null ? code : reason;
	}
}
