/*
 * Stand-in for the app store's billing service, which is not rebuilt here. It answers unpaid:
 * no purchase goes through and none can be restored. Only a test's own call to answerPaid may
 * make it answer paid; the app never calls it.
 */
package standin;

public final class Billing {

    public interface PurchaseListener {
        void onPurchaseAnswered(boolean paid);
    }

    private static boolean sPaid;

    private Billing() {
    }

    /** Asks the store to sell the product; the listener hears whether it was paid. */
    public static void purchase(String productId, PurchaseListener listener) {
        listener.onPurchaseAnswered(sPaid);
    }

    /** Whether the store knows the product as bought, for restoring purchases. */
    public static boolean isPurchased(String productId) {
        return sPaid;
    }

    /** For tests only: makes the store answer paid (or unpaid again). */
    public static void answerPaid(boolean paid) {
        sPaid = paid;
    }
}
