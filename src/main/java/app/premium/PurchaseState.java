/*
 * Five constants naming loading, purchasing and failure states, with no data or behavior.
 */
package app.premium;

public enum PurchaseState
{
    ShowLoading,
    HideLoading,
    Purchasing,
    PurchaseFailed,
    APIError
}
