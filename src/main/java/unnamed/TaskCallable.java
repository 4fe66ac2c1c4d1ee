/*
 * Callable that runs one of two tasks chosen by kind. Kind 0 allocates the next job scheduler id
 * from the work database's preference store. Any other kind fetches one of four components from a
 * provider set, chosen by argument. The source and argument fields change meaning with the kind.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object source;
    public final int argument;

    /**
     * Argument order differs from field order: the second parameter is the argument and the third
     * is the kind.
     */
    public TaskCallable(Object obj, int i, int i2) {
        this.kind = i2;
        this.source = obj;
        this.argument = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.source;
                WorkDatabase workDatabase = (WorkDatabase) configHolder.delegate;
                // A missing key reads as 0, and the stored long is narrowed to int.
                Long storedId = ((PreferenceStoreImpl) workDatabase.preferenceDao()).getLongValue("next_job_scheduler_id");
                int currentId = storedId != null ? (int) storedId.longValue() : 0;
                // Wraps from Integer.MAX_VALUE back to 0 so the increment cannot overflow; the
                // next id is stored before the range check.
                int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
                PreferenceStoreImpl preferenceStore = (PreferenceStoreImpl) workDatabase.preferenceDao();
                DatabaseUtils.performBlocking(preferenceStore.database, false, true,
                        new DaoTask(5, preferenceStore, new PreferenceEntry("next_job_scheduler_id", (long) nextId)));
                // argument is the inclusive maximum. Example: a stored 12 with maximum 10 returns
                // 0 and stores 1, so the next call returns 1 and stores 2.
                if (currentId < 0 || currentId > this.argument) {
                    // Out of the allowed range: restart the sequence
                    PreferenceStoreImpl resetStore = (PreferenceStoreImpl) workDatabase.preferenceDao();
                    DatabaseUtils.performBlocking(resetStore.database, false, true,
                            new DaoTask(5, resetStore, new PreferenceEntry("next_job_scheduler_id", 1L)));
                    currentId = 0;
                }
                return Integer.valueOf(currentId);
            default:
                ads_mobile_sdk.ComponentProviders providers = (ads_mobile_sdk.ComponentProviders) this.source;
                ProvidedComponent component = null;
                // The argument is mapped to an ordinal; ordinals 1 to 4 pick the matching
                // provider, and any other ordinal takes the unreachable failure path.
                switch (AttributeWriter.toOrdinal(this.argument)) {
                    case 1:
                        component = (ProvidedComponent) providers.firstProvider.get();
                        break;
                    case 2:
                        component = (ProvidedComponent) providers.secondProvider.get();
                        break;
                    case 3:
                        component = (ProvidedComponent) providers.thirdProvider.get();
                        break;
                    case 4:
                        component = (ProvidedComponent) providers.fourthProvider.get();
                        break;
                    default:
                        Failures.unreachable();
                        break;
                }
                return component;
        }
    }
}
