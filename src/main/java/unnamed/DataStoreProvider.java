/*
 * Creates a file-backed data store for fileName and keeps a handle to it in dataStore. The
 * constructor prepares producers for the serializer and migrations, and a coroutine scope on the
 * IO dispatcher with a supervisor job. It then builds the store inside the delegate's lock from
 * the application context. The store is built only when the delegate has no instance yet;
 * otherwise the existing one is reused.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DataStoreProvider {
    public final ThreadLocal threadGuard;
    public final StoreHandle dataStore;

    public static final PropertyHandle[] properties;
    public final String fileName;

    static {
        // Describes the dataStore getter; it is kept at index 0 of properties, which the
        // constructor reads.
        PropertyRef dataStoreProperty = new PropertyRef(ReferenceDefaults.NO_RECEIVER, DataStoreProvider.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        ReflectionHelper.FACTORY.getClass();
        properties = new PropertyHandle[]{dataStoreProperty};
    }

    public DataStoreProvider(Context context, String fileName) {
        context.getClass();
        this.fileName = fileName;
        this.threadGuard = new ThreadLocal();

        ProviderFunction serializerProducer = new ProviderFunction(this, (byte) 0);
        FunctionAdapter wrappedProducer = new FunctionAdapter(serializerProducer, (byte) 16);
        ProviderFunction migrationsProducer = new ProviderFunction(this, (byte) 1);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher emptyContext = Dispatchers.getIO();
        // With a supervisor job, a failing child coroutine does not cancel the scope's other
        // children.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        emptyContext.getClass();
        // The store's work runs in this scope: IO dispatcher plus the supervisor job.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(emptyContext.plus(job));

        DataStoreDelegate storage = new DataStoreDelegate(fileName, wrappedProducer, migrationsProducer, scope);

        properties[0].getClass();

        // Double-checked lazy creation of the store
        StoreHandle data = storage.instance;
        if (data == null) {
            synchronized (storage.lock) {
                // Checked again under the lock, because another thread may have stored an instance
                // between the unlocked read and taking the lock; without this check two stores
                // could be built.
                if (storage.instance == null) {
                    // The store is tied to the application context rather than to the context
                    // passed in.
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();

                    // The migrations from the producer are wrapped together in a single
                    // MigrationTask below.
                    List migrations = (List) migrationsProducer.apply(applicationContext);

                    ContextAction fileProducer = new ContextAction(applicationContext, storage, (byte) 9);
                    Object sharedState = FileBackedStorage.SHARED_STATE;
                    EntrySerializer entrySerializer = EntrySerializer.INSTANCE;
                    ActionWrapper k = new ActionWrapper(fileProducer, (byte) 16);
                    CoordinatorFactory versionExtractor = CoordinatorFactory.INSTANCE;

                    FileBackedStorage backingStore = new FileBackedStorage(entrySerializer, versionExtractor, k);

                    MigrationTask baseStorage = new MigrationTask(migrations, null, (byte) 23);
                    List migrationList = CollectionsKt.listOf(baseStorage);

                    // Combines the backing storage, the migration list, the wrapped serializer
                    // producer and the shared scope.
                    StoreImpl storageCreator = new StoreImpl(backingStore, migrationList, wrappedProducer, scope);

                    StoreHandle wrapper = new StoreHandle(storageCreator);
                    // The implementation is wrapped in two handle layers, and the outer one
                    // becomes the shared instance.
                    storage.instance = new StoreHandle(wrapper);
                }

                // Read back under the lock so a thread that lost the race gets the instance the
                // winning thread stored.
                data = storage.instance;
                data.getClass();
            }
        }

        this.dataStore = data;
    }
}
