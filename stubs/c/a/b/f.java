// Small working replacement for Volley's DefaultRetryPolicy.
package c.a.b;

/**
 * Holds values only; the queue computes the retries and backoff itself, unlike Volley's class,
 * which tracks them.
 */
public class f {
    final int timeoutMs;
    final int maxRetries;
    final float backoffMultiplier;

    public f(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
