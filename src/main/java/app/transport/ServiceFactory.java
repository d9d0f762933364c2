/*
 * Injection factory whose get builds a fresh object from three providers on each call. The
 * constructor's mode decides how the second and third providers are read: as two clocks for a
 * CreationContext, or as a backend name and an Integer for a LocalStore.
 */
package app.transport;

import android.content.Context;

import clock.Clock;
import inject.Factory;
import inject.InstanceProvider;
import storage.LocalStore;

public final class ServiceFactory implements Factory
{
    public final int mode;
    public final InstanceProvider contextProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;

    public ServiceFactory(InstanceProvider contextProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider, int mode)
    {
        this.mode = mode;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    // mode 0 builds the creation context, any other mode the local store
    @Override
    public final Object get()
    {
        switch (mode)
        {
            case 0:
            {
                Context applicationContext = (Context) contextProvider.get();
                Clock clock1 = (Clock) secondProvider.get();
                // The second provider fills the wall clock slot and the third the monotonic slot,
                // following CreationContext's constructor order.
                Clock clock2 = (Clock) thirdProvider.get();

                return new CreationContext(applicationContext, clock1, clock2);
            }
            default:
            {
                Context applicationContext = (Context) contextProvider.get();
                String backendName = (String) secondProvider.get();

                // The third provider must yield a non-null Integer, since unboxing null throws;
                // LocalStore takes the integer before the name.
                int intValue = ((Integer) thirdProvider.get()).intValue();
                return new LocalStore(applicationContext, intValue, backendName);
            }
        }
    }
}
