/*
 * Builds a new object each time it is invoked, picked by a type code. The results include state
 * flows, adapters, settings holders, lists, a Coil disk cache sized from its volume, Coil fetcher
 * and decoder lists, an OkHttp network client, a Gson instance, a view model store and factory,
 * and a main-thread Handler. Nothing is cached between calls.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import androidx.lifecycle.ViewModelStore;

import app.adapters.OnBoardingAdapter;
import app.adapters.LanguageAdapter;
import app.bindings.LambdaDispatcher;
import app.settings.SettingsHolder;
import app.icons.UiState;

import appinfo.AppInfo;

import coil3.util.DecoderServiceLoaderTarget;

import coil3.disk.DiskCache;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget;
import coil3.network.okhttp.OkHttpNetworkFetcher;

import okio.Path;
import okio.FileSystem;
import coil3.util.FetcherServiceLoaderTarget;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.SavedStateHandlesVM;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

import com.google.gson.GsonBuilder;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.ToNumberPolicy;

import com.google.gson.internal.sql.SqlTypesSupport;

import com.google.gson.internal.Excluder;

import okhttp3.OkHttpClient;

import kotlin.ranges.RangesKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Reflection;

import kotlin.sequences.SequencesKt;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;


/**
 * Used as a Kotlin no-argument function, so this one class backs many providers, one type code
 * each.
 */
public final class ServiceProvider implements Function0 {
    /**
     * Fixed at construction. Codes 0 to 21 have their own case, and every other value gets the
     * default Handler.
     */
    public final int type;

    public ServiceProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Cases 0 to 3 and 9 each start a new flow in the Loading state, so observers see
                // Loading until a value is emitted.
                return StateFlowKt.MutableStateFlow(new UiState.Loading());
            case 1:
                return StateFlowKt.MutableStateFlow(new UiState.Loading());
            case 2:
                return StateFlowKt.MutableStateFlow(new UiState.Loading());
            case 3:
                return StateFlowKt.MutableStateFlow(new UiState.Loading());
            // Cases 4, 20 and 21 each give a new SettingsHolder.
            case 4:
                return new SettingsHolder();
            case 5:
                return new LanguageAdapter();
            case 6:
                return new OnBoardingAdapter();
            case 7:
                return StateFlowKt.MutableStateFlow(0);
            case 8: {
                FileSystem fileSystem = FileSystem.SYSTEM;
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                // 10 MB fallback, which is also the lower bound in the clamp below.
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    // The result of mkdir is ignored; if the path cannot be used, StatFs throws
                    // and the catch keeps the fallback size.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs fs = new StatFs(absolutePath);
                    // Worked example: 4096-byte blocks times 10,000,000 blocks is 40,960,000,000
                    // bytes, two percent of that is 819,200,000, and the clamp lowers it to
                    // 262,144,000. A 409,600,000-byte volume gives 8,192,000, which the clamp
                    // raises to 10,485,760.
                    long blockCountLong = fs.getBlockCountLong();
                    // two percent of the volume, kept between 10 MB and 250 MB
                    maxSize = RangesKt.coerceIn((long) (0.02 * (fs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                } catch (Exception e) {
                    // the minimum size is used when the volume cannot be read
                }
                // Cache cleanup runs on the IO dispatcher rather than on the caller's thread.
                return new DiskCache.Builder().directory(directory).fileSystem(fileSystem).maxSizeBytes(maxSize).cleanupDispatcher(dispatcher).build();
            }
            case 9:
                return StateFlowKt.MutableStateFlow(new UiState.Loading());
            case 10:
                // This flow starts with a default-constructed AppInfo rather than Loading.
                return StateFlowKt.MutableStateFlow(new AppInfo());
            case 11:
                // Returns the shared empty extras object rather than a new one.
                return CreationExtras.Empty.INSTANCE;
            case 12: {
                OkHttpClient client = new OkHttpClient();
                // Each call builds a new OkHttpClient with default settings and adapts it into
                // Coil's network client.
                return OkHttpNetworkFetcher.asNetworkClient(client);
            }
            case 13: {
                Iterator iterator;
                try {
                    // The fetcher list holds exactly one OkHttp target. Any failure while building
                    // it is rethrown as ServiceConfigurationError, and the result is an
                    // unmodifiable list.
                    iterator = Arrays.asList(new FetcherServiceLoaderTarget[]{new OkHttpNetworkFetcherServiceLoaderTarget()}).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                return Collections.unmodifiableList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 14: {
                Iterator iterator;
                try {
                    // Same pattern with no decoder targets, giving an empty unmodifiable list.
                    iterator = Arrays.asList(new DecoderServiceLoaderTarget[0]).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                return Collections.unmodifiableList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 15: {
                Excluder exclusion = Excluder.DEFAULT;
                HashMap entries = new HashMap<>();
                ArrayList primary = new ArrayList<>();
                ArrayList secondary = new ArrayList<>();
                ToNumberPolicy objectStrategy = ToNumberPolicy.DOUBLE;
                ToNumberPolicy numberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
                ArrayDeque pending = new ArrayDeque<>();
                FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
                Objects.requireNonNull(namingPolicy);
                int size = primary.size();
                int capacity = secondary.size() + size + 3;
                ArrayList combined = new ArrayList<>(capacity);
                combined.addAll(primary);
                Collections.reverse(combined);
                ArrayList reversedSecondary = new ArrayList<>(secondary);
                Collections.reverse(reversedSecondary);
                combined.addAll(reversedSecondary);
                boolean sqlSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
                HashMap entriesCopy = new HashMap<>(entries);
                ArrayList primaryCopy = new ArrayList<>(primary);
                ArrayList secondaryCopy = new ArrayList<>(secondary);
                ArrayList pendingCopy = new ArrayList<>(pending);
                // The value returned is a Gson built with GsonBuilder's default configuration.
                return new GsonBuilder().create();
            }
            case 16:
                return new ViewModelStore();
            case 17: {
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                LambdaDispatcher initializer = new LambdaDispatcher(15);
                // The built factory has a single initializer, for SavedStateHandlesVM.
                builder.addInitializer(Reflection.getOrCreateKotlinClass(SavedStateHandlesVM.class), initializer);
                return builder.build();
            }
            // Cases 18 and 19 each return a new empty mutable list.
            case 18:
                return new ArrayList<>();
            case 19:
                return new ArrayList<>();
            case 20:
                return new SettingsHolder();
            case 21:
                return new SettingsHolder();
            // Reached for codes above 21 and for negative codes. Work posted to the returned
            // Handler runs on the main thread's looper.
            default: {
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            }
        }
    }
}
