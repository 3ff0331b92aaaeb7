/*
 * Stand-in for the billing SDK's skin helper inside the protected jar: the short form of a text is
 * its first line.
 */
package mm.purchasesdk.core.ui;

public class PurchaseSkin_ {
	public static String jdMethod_short(String text) {
		return text.split("\n", 2)[0];
	}
}
