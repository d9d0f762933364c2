/*
 * Immutable value pairing a send status with the wait before the next request, equal when both
 * fields match.
 */
package app.transport;

/**
 * Information returned after attempting to send data to backend service.
 */
public final class BackendResponse
{
    public final ResponseStatus status;
    public final long nextRequestWaitMillis;


    public BackendResponse(ResponseStatus status, long nextRequestWaitMillis)
    {
        // status must be non-null because equals and hashCode dereference it without checks.
        if (status == null) {
            throw new NullPointerException("Null status");
        }

        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }


    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendResponse) {
            BackendResponse that = (BackendResponse) o;
            return status.equals(that.status)
                    && nextRequestWaitMillis == that.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        // The compound ^= keeps only the low 32 bits, so both halves contribute; e.g. 2^32 + 1
        // gives 1 ^ 1 = 0.
        h$ ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
        return h$;
    }

    @Override
    public final String toString() {
        return "BackendResponse{"
                + "status="
                + status
                + ", "
                + "nextRequestWaitMillis="
                + nextRequestWaitMillis
                + "}";
    }
}
