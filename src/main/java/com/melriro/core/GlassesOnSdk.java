/*
 * Gives a host app its entry point to the glasses SDK. A lazily built singleton's constructor
 * wires up process-wide singletons (Volley queue, Loggly crash reporter and Timber tree, Mixpanel
 * tracker) and logs a splash page view. initialize stores the client, profile, package and
 * optional settings in SdkPreferences, then runs a chain of root checks. It refuses when the
 * device is rooted, a load is already running, or the device is offline; otherwise it starts
 * SdkInitializer with a 120-second timeout and the mobile-init request, and the result reaches the
 * caller's EntitiesCallback. open only works after initialize has loaded: it validates the flow,
 * registers connectivity and sensor listeners on the first launch, then shows either a
 * forced-upgrade alert or DownloadActivity, depending on the stored minimum version.
 */
package com.melriro.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.talravio.emeapp.Utils.MapBuilder;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.melriro.core.api.EntitiesCallback;
import com.melriro.core.api.SdkEventListener;
import com.melriro.core.api.entities.FlowSupport;
import com.melriro.core.api.entities.SdkSettings;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.api.enums.GlassesOnSdkInitializeFailureReason;
import com.melriro.core.api.enums.GlassesOnSdkOpenFailureReason;
import com.melriro.core.api.exception.GlassesOnSdkInitializeException;
import com.melriro.core.api.exception.GlassesOnSdkOpenException;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.network.Connectivity;
import com.melriro.core.network.ConnectivityState;
import com.melriro.core.network.NetworkReceiver;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.ButtonActionData;
import com.melriro.core.perflavor.PerflavorManager;
import com.melriro.core.sdk.InitMobileListener;
import com.melriro.core.sdk.MobileInitTimeoutTimer;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.SdkActivityTracker;
import com.melriro.core.sdk.SdkConfig;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.SdkHolder;
import com.melriro.core.sdk.SdkInitializer;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.LogglyCrashReporter;
import com.melriro.core.sdk.logs.loggly.exceptions.InitLogglyException;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyMissingSensorsException;
import com.melriro.core.sdk.logs.loggly.timber_loggly.LogglyTimberTree;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.sensor.SensorTracker;
import com.melriro.core.server.mobileinit.MobileInitializer;
import com.melriro.core.server.responses.ConfigResponse;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.sound.SoundObserver;
import com.melriro.core.specific.VersionChecker;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.AlertPages;
import com.melriro.core.ui.ForceUpgradeListener;
import com.melriro.core.ui.activities.DownloadActivity;
import com.melriro.core.utils.AppInfo;
import com.melriro.core.utils.RootDetector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.Set;

import timber.log.Timber;

public class GlassesOnSdk {

	/**
	 * Shared slot filled by getInstance; the constructor does not assign it, so calling the
	 * constructor directly repeats the setup without replacing this value.
	 */
	public static GlassesOnSdk instance;

	/**
	 * Listener from the latest open call that passed validation, replaced on each such call.
	 */
	public SdkEventListener callback;

	/**
	 * Flow from the latest open call that passed validation.
	 */
	public GlassesOnSdkFlow flow;

	/**
	 * Application context taken in the constructor, so the instance does not hold on to an
	 * Activity; initialize and open read SdkInitializer state through it.
	 */
	public Context context;

	/**
	 * Each shared object is created only when its static slot is empty, so a second construction
	 * reuses them; the orchestrator flag, crash handler check and tracker fields are applied again
	 * each time.
	 */
	public GlassesOnSdk(Context context) {
		this.context = context.getApplicationContext();

		if (SdkHolder.instance == null) {
			SdkHolder.instance = new SdkHolder();
		}

		RequestQueue requestQueue = RequestQueueProvider.requestQueue;
		LogDispatcher.info("b", "init");
		// One Volley queue per process, built from the context of the first construction.
		if (RequestQueueProvider.requestQueue == null) {
			RequestQueueProvider.requestQueue = Volley.newRequestQueue(context);
		}

		Orchestrator orchestrator = Orchestrator.getInstance();
		// Every construction resets the orchestrator to not started.
		orchestrator.started = false;
		// Called only so that the sound manager singleton exists before initialize adjusts the
		// volume.
		SoundManager.getInstance();

		// set up the loggly crash reporter
		if (LogglyCrashReporter.instance == null) {
			LogglyCrashReporter.instance = new LogglyCrashReporter();
		}
		LogglyCrashReporter crashReporter = LogglyCrashReporter.instance;
		LogDispatcher.debug("a", "init");
		crashReporter.context = context;
		LogglyTimberTree logglyTree = new LogglyTimberTree(context, "YOUR_LOGGLY_TOKEN");
		// Every log that goes through Timber after this point also reaches this tree.
		Timber.plant(logglyTree);
		Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// The reporter keeps the chained handler it installed, so if that handler is still the
		// default it is not wrapped again; otherwise a new ChainedCrashHandler wraps whatever
		// handler is current and becomes the default.
		if (crashReporter.defaultHandler == defaultUncaughtExceptionHandler) {
			LogDispatcher.warnWithThrowable("a",
					"uncaught exception handler already initialized, no need to initialize again, skipping", null);
		} else {
			Thread.setDefaultUncaughtExceptionHandler(crashReporter.defaultHandler =
					crashReporter.new ChainedCrashHandler(defaultUncaughtExceptionHandler));
		}

		// set up the mixpanel tracker
		MixpanelTracker tracker = MixpanelTracker.getInstance(context);
		// The user id from ConfigReader becomes the Mixpanel identity through identify below.
		String deviceId = ConfigReader.getInstance(context).getUserId();
		tracker.token = "YOUR_MIXPANEL_TOKEN";
		tracker.userId = deviceId;
		MixpanelAPI mixpanel = MixpanelAPI.getInstance(tracker.appContext, "YOUR_MIXPANEL_TOKEN");
		tracker.mixpanel = mixpanel;
		mixpanel.identify(deviceId);
		tracker.appVersion = AppInfo.getInstance().getAppVersion(context);
		// Must match the version string that initialize writes to preferences and logs when
		// loading starts.
		tracker.sdkVersion = "4.39.1";
		tracker.stepName = "intro";
		// Sent after all tracker fields are set, so the splash event carries the user, app and SDK
		// versions and the "intro" step.
		MixpanelTracker.getInstance(context)
				.trackEvent("pv mobile splash", "splash", EventType.PV, Severity.SERENITY);
	}

	/**
	 * The first caller's context builds the instance; contexts passed on later calls are ignored.
	 */
	public static GlassesOnSdk getInstance(Context context) {
		if (instance == null) {
			instance = new GlassesOnSdk(context);
		}

		return instance;
	}

	/**
	 * The result comes through initializeListener. It comes at once when the SDK is already loaded
	 * (onSuccess with the stored supported flows) or when the device is rooted, loading or offline
	 * (onFailure). Otherwise it comes later, from the mobile-init request or the timeout timer.
	 */
	public void initialize(
			Activity activity,
			@NonNull String clientId,
			@NonNull String profileId,
			@Nullable SdkSettings settings,
			EntitiesCallback initializeListener
	) {

		Context context = activity.getApplicationContext();

		// already initialized >> invoke the success listener
		if (SdkInitializer.getInstance(this.context).loaded) {
			LogDispatcher.warnWithThrowable("GlassesOnSDK",
					"initialize called but already initialized, invoke success listener", null);
			initializeListener.onSuccess(SdkPreferences.getInstance(context).getSupportedDevices());
			return;
		}

		// store the client ID
		SharedPreferences.Editor clientIdEditor = SdkPreferences.getInstance(context).preferences.edit();
		clientIdEditor.putString("KEY.CLIENT_ID", clientId);
		clientIdEditor.commit();

		// store the profile name
		SdkPreferences profilePreferences = SdkPreferences.getInstance(context);
		profilePreferences.profileName = profileId;
		SharedPreferences.Editor profileEditor = profilePreferences.preferences.edit();
		profileEditor.putString("KEY.PROFILE_NAME", profileId);
		profileEditor.commit();

		// store the package name
		SharedPreferences.Editor packageEditor = SdkPreferences.getInstance(context).preferences.edit();
		packageEditor.putString("KEY.PACKAGE_ID", context.getPackageName());
		packageEditor.commit();

		// store the SDK version
		SharedPreferences.Editor versionEditor = SdkPreferences.getInstance(context).preferences.edit();
		versionEditor.putString("version", "4.39.1");
		versionEditor.commit();

		// When settings is null, any host and display values stored by an earlier call stay in
		// place.
		if (settings != null) {
			// set the host
			SdkPreferences.getInstance(context).setHostUrl(settings.url);

			// set the result page setting
			SharedPreferences.Editor resultPageEditor = SdkPreferences.getInstance(context).preferences.edit();
			resultPageEditor.putBoolean("key.display.result.page", settings.enabled);
			resultPageEditor.commit();

			// set the reminder button setting
			SharedPreferences.Editor reminderEditor = SdkPreferences.getInstance(context).preferences.edit();
			reminderEditor.putBoolean("key.show.reminder.button", settings.hideBranding);
			reminderEditor.commit();

			// set the font family
			SharedPreferences.Editor fontEditor = SdkPreferences.getInstance(context).preferences.edit();
			fontEditor.putString("fontFamily", settings.fontFamily);
			fontEditor.commit();

			// set the menu
			String menuJson = new Gson().toJson(settings.theme);
			SharedPreferences.Editor menuEditor = SdkPreferences.getInstance(context).preferences.edit();
			menuEditor.putString("key.show.menu", menuJson);
			menuEditor.commit();

			// set the show result banner
			String bannerJson = new Gson().toJson(settings.branchData);
			SharedPreferences.Editor bannerEditor = SdkPreferences.getInstance(context).preferences.edit();
			bannerEditor.putString("key.show.result.banner", bannerJson);
			bannerEditor.commit();

			// set whether to open the support after clicking the reminder button
			SharedPreferences.Editor supportEditor = SdkPreferences.getInstance(context).preferences.edit();
			supportEditor.putBoolean("key.open.support.after.click.reminder.button",
					settings.debug);
			supportEditor.commit();

			if (settings.theme != null) {
				com.google.firebase.auth.api.internal.k.getInstance().menuItemListener = null;
			}
		}

		// check if phone is rooted
		boolean isRooted = false;
		ArrayList<String> rootApps = new ArrayList<>();

		// check for root packages
		rootApps.addAll(Arrays.asList(RootDetector.rootPackages));
		if (RootDetector.isAnyPackageInstalled(context, rootApps)) {
			isRooted = true;
		}

		// check for root apps
		if (!isRooted) {
			rootApps.clear();
			rootApps.addAll(Arrays.asList(RootDetector.rootApps));
			if (RootDetector.isAnyPackageInstalled(context, rootApps)) {
				isRooted = true;
			}
		}

		// check for su and busybox binaries
		if (!isRooted) {
			if (RootDetector.checkForBinary("su") || RootDetector.checkForBinary("busybox")) {
				isRooted = true;
			}
		}

		// check the build properties
		if (!isRooted) {
			// A getprop line counts when it contains a key and that key's value in brackets; for
			// example "[ro.secure]: [0]" contains "ro.secure" and "[0]".
			HashMap<String, String> buildPropertiesIndicatingRootedDevice = MapBuilder.createMap(
					"ro.debuggable", "1",
					"ro.secure", "0");
			String properties = "";
			try {
				Process process = Runtime.getRuntime().exec("getprop");
				InputStream inputStream = process.getInputStream();

				if (inputStream != null) {
					// The "\\A" delimiter makes Scanner return the whole stream as one token;
					// empty output throws NoSuchElementException, which the catch absorbs, leaving
					// properties empty.
					properties = new Scanner(inputStream).useDelimiter("\\A").next();
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			boolean atleastOneBuildPropertiesFound = false;
			for (String property : properties.split("\n")) {
				Set<String> keys = buildPropertiesIndicatingRootedDevice.keySet();
				for (String keyValue : keys) {
					if (property.contains(keyValue) && property.contains("[" + buildPropertiesIndicatingRootedDevice.get(keyValue) + "]")) {
						atleastOneBuildPropertiesFound = true;
					}
				}
			}

			if (atleastOneBuildPropertiesFound) {
				isRooted = true;
			}
		}

		// check for system mount points mounted read-write
		if (!isRooted) {
			boolean result = false;
			InputStream inputStream;
			try {
				// If the mount command cannot start, inputStream stays null and this check finds
				// nothing.
				inputStream = Runtime.getRuntime().exec("mount").getInputStream();
			} catch (IOException ioException) {
				ioException.printStackTrace();
				inputStream = null;
			}
			String[] mountOutput = null;
			if (inputStream != null) {
				String mountOutputString;
				try {
					// Empty mount output is read as "", which splits into one blank line and
					// matches no mount point.
					mountOutputString = new Scanner(inputStream).useDelimiter("\\A").next();
				} catch (NoSuchElementException noSuchElementException) {
					noSuchElementException.printStackTrace();
					mountOutputString = "";
				}

				// split into lines
				mountOutput = mountOutputString.split("\n");
			}

			if (mountOutput != null) {
				for (int i = 0; i < mountOutput.length; i++) {
					// A line such as "/dev/block/x /system ext4 rw,seclabel 0 0" gives mount point
					// "/system" from field 1 and options "rw,seclabel" from field 3, and the "rw"
					// option matches; lines with fewer than four fields are skipped.
					String singleMountOutput[] = mountOutput[i].split(" ");
					if (singleMountOutput.length >= 4) {
						String mountPoint = singleMountOutput[1];
						String mountPermissions = singleMountOutput[3];
						for (String systemPoint : RootDetector.systemMountPoints) {
							if (mountPoint.equalsIgnoreCase(systemPoint)) {
								String[] singleMountPermission = mountPermissions.split(",");
								for (String permission : singleMountPermission) {
									if (permission.equalsIgnoreCase("rw")) {
										result = true;
										break;
									}
								}
							}
						}
					}
				}
			}
			if (result) {
				isRooted = true;
			}
		}

		// check the test-keys
		if (!isRooted) {
			String BUILD_TAGS = Build.TAGS;
			String BUILD_FINGERPRINT = Build.FINGERPRINT;
			String BUILD_PRODUCT = Build.PRODUCT;
			String BUILD_HARDWARE = Build.HARDWARE;
			String BUILD_DISPLAY = Build.DISPLAY;
			// When Build.TAGS is null none of the other fields are examined; otherwise any listed
			// substring match counts as rooted.
			if (BUILD_TAGS != null && (BUILD_TAGS.contains("test-keys")
					|| BUILD_FINGERPRINT.contains("genric.*test-keys")
					|| BUILD_PRODUCT.contains("generic")
					|| BUILD_PRODUCT.contains("sdk")
					|| BUILD_HARDWARE.contains("goldfish")
					|| BUILD_DISPLAY.contains(".*test-keys"))) {
				isRooted = true;
			}
		}

		// check "which su"
		if (!isRooted) {
			boolean result = false;
			Process process = null;
			try {
				// Any output line from "which su" means an su path was found; any Throwable counts
				// as not rooted, and the process is destroyed in either case.
				process = Runtime.getRuntime().exec(new String[] { "which", "su" });
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
				if (in.readLine() != null) {
					result = true;
				}
			} catch (Throwable throwable) {
				result = false;
			} finally {
				if (process != null) {
					process.destroy();
				}
			}
			// Assigning directly is enough because this block runs only while isRooted is false.
			isRooted = result;
		}

		// check for root manager apps
		if (!isRooted) {
			ArrayList<String> rootManagerApps = new ArrayList<>();
			rootManagerApps.addAll(Arrays.asList(RootDetector.rootManagerApps));
			if (RootDetector.isAnyPackageInstalled(context, rootManagerApps)) {
				isRooted = true;
			}
		}

		// Precedence is rooted, then currently loading, then offline, so only the first matching
		// reason is reported.
		GlassesOnSdkInitializeFailureReason error = null;
		if (isRooted) {
			LogDispatcher.error("GlassesOnSDK", "phone is rooted", null);
			error = GlassesOnSdkInitializeFailureReason.ROOTED_DEVICE;
		} else {
			// check if currently loading
			if (SdkInitializer.getInstance(context).loading) {
				LogDispatcher.info("GlassesOnSDK", "initialize called but already loading, invoke error listener");

				// invoke error listener
				error = GlassesOnSdkInitializeFailureReason.CURRENTLY_LOADING;
			} else if (Connectivity.getConnectivityState(context) != ConnectivityState.ONLINE) {
				LogDispatcher.warnWithThrowable("GlassesOnSDK", "initialize called with no internet connection, invoking error listener", null);

				// invoke error listener
				error = GlassesOnSdkInitializeFailureReason.NO_INTERNET_CONNECTION;
			}
		}

		// if there was an error >> invoke the listener immediately and abort the loading
		if (error != null) {
			GlassesOnSdkInitializeException exception = new GlassesOnSdkInitializeException(error);
			LogDispatcher.error("GlassesOnSDK", "initialize error, aborting and invoking error listener", exception);

			// cancel the timer
			SdkInitializer.getInstance(this.context).cancelTimer();

			// invoke error listener
			initializeListener.onFailure(exception);
			return;
		}

		Context applicationContext = activity.getApplicationContext();

		// init activity tracker
		SdkConfig.register(activity.getApplication());

		// adjust the volume
		SdkPreferences.getInstance(applicationContext).setVolume(75);
		SoundManager.getInstance().adjustVolume(applicationContext);

		// add the observer to the sound manager
		Orchestrator orchestrator = Orchestrator.getInstance();
		// The observer is added only when the sound manager has none, so repeated initialize calls
		// do not stack sound observers.
		if (SoundManager.getInstance().countObservers() == 0) {
			orchestrator.soundPlayer = new SoundObserver(orchestrator.handler);
			SoundManager.getInstance().addObserver(orchestrator.soundPlayer);
		}

		// add the activity callback
		SdkConfig.instance.callbacks.put("GlassesOnSDK", new ActivityLifecycleObserver(this, applicationContext));

		LogDispatcher.info("GlassesOnSDK", "Loading sdk version [4.39.1] with host [" + ConfigReader.getInstance(context).getHost() + "]");

		// start loading
		SdkInitializer initializer = SdkInitializer.getInstance(context);
		// Success passes the server's flow list straight through; failure logs, stops the timer,
		// then forwards the same exception.
		EntitiesCallback loadingListener = new EntitiesCallback() {
			@Override
			public void onSuccess(List<FlowSupport> flows) {
				initializeListener.onSuccess(flows);
			}

			@Override
			public void onFailure(GlassesOnSdkInitializeException exception) {
				LogDispatcher.error("GlassesOnSDK", "Failed to load Glasseson Sdk", new InitLogglyException(exception));

				// cancel the timer
				SdkInitializer.getInstance(context).cancelTimer();

				// invoke error listener
				initializeListener.onFailure(exception);
			}
		};
		// The flags are set before the timer and request start, so a second initialize during this
		// load fails with CURRENTLY_LOADING instead of starting another load.
		initializer.loading = true;
		initializer.loaded = false;
		initializer.callback = loadingListener;
		// give up after 120 seconds, ticking every second
		(initializer.timer = new MobileInitTimeoutTimer(initializer, 120000L, 1000L, loadingListener)).start();
		LogDispatcher.debug("m", "initMobile with host [" + ConfigReader.getInstance(activity).getHost() + "]");
		// InitMobileListener gets the initializer, the wrapped listener and the activity, and
		// completes the load when the mobile-init request answers.
		MobileInitializer.getInstance()
				.run(activity.getApplicationContext(), new InitMobileListener(initializer, loadingListener, activity));
	}

	/**
	 * Every validation failure is thrown at once, before any listener is stored or UI is shown.
	 */
	public void open(Activity activity, @NonNull GlassesOnSdkFlow flow, SdkEventListener listener) throws GlassesOnSdkOpenException {
		// not initialized yet >> throw exception
		if (!SdkInitializer.getInstance(this.context).loaded) {
			LogDispatcher.error("GlassesOnSDK", "open called but not initialized yet", null);
			throw new GlassesOnSdkOpenException(GlassesOnSdkOpenFailureReason.SDK_NOT_INITIALIZED, null);
		}

		// invalid flow >> throw exception
		if (flow == null) {
			// Null is rejected first, so flow.name() in the messages below has a value to read.
			throw new GlassesOnSdkOpenException(GlassesOnSdkOpenFailureReason.INVALID_FLOW, null);
		}
		if (!ActionExecutor.instance.actionsByFlow.containsKey(flow)) {
			LogDispatcher.error("GlassesOnSDK", "open called with invalid flow [" + flow.name() + "]", new LogglyGeneralException("invalid flow", null));
			throw new GlassesOnSdkOpenException(GlassesOnSdkOpenFailureReason.INVALID_FLOW, flow);
		}

		// check if the flow is in the list of supported flows
		List<FlowSupport> supportedFlows = SdkPreferences.getInstance(activity.getApplicationContext()).getSupportedDevices();
		// A flow missing from the stored list is allowed; only an entry explicitly marked
		// unsupported blocks it, and a null list skips this check.
		if (supportedFlows != null) {
			for (int i = 0; i < supportedFlows.size(); ++i) {
				if (flow == supportedFlows.get(i).getFlow() && !supportedFlows.get(i).isSupported()) {

					LogDispatcher.error("GlassesOnSDK", "The flow [" + flow.name() + "] is not supported for this device", new LogglyGeneralException("the flow is not supported", null));
					throw new GlassesOnSdkOpenException(GlassesOnSdkOpenFailureReason.FLOW_NOT_SUPPORTED_FOR_DEVICE, flow);
				}
			}
		}

		this.callback = listener;
		this.flow = flow;

		// check if it's already active
		if (!SdkController.getInstance(activity).sdkActive) {
			// register the connectivity change listener
			Connectivity connectivity = Connectivity.getInstance();
			Context connectivityContext = activity.getApplicationContext().getApplicationContext();
			connectivity.listener = new Connectivity.ConnectivityHandler();
			if (NetworkReceiver.instance == null) {
				NetworkReceiver.instance = new NetworkReceiver();
			}
			NetworkReceiver.instance.listeners.add(connectivity.listener);
			if (NetworkReceiver.instance == null) {
				NetworkReceiver.instance = new NetworkReceiver();
			}
			connectivityContext.registerReceiver(NetworkReceiver.instance,
					new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
			Connectivity.getConnectivityState(connectivityContext);

			// initialize the sensor tracker
			SensorTracker sensorTracker = SensorTracker.sharedInstance;
			Context sensorContext = activity.getApplicationContext();
			// "sensor" is the service name string for the platform SensorManager.
			sensorTracker.sensorManager = (SensorManager) sensorContext.getSystemService("sensor");
			Sensor accelerometer = sensorTracker.sensorManager.getDefaultSensor(1);
			Sensor magnetometer = sensorTracker.sensorManager.getDefaultSensor(2);
			Sensor lightSensor = sensorTracker.sensorManager.getDefaultSensor(5);
			Sensor orientationSensor = sensorTracker.sensorManager.getDefaultSensor(3);
			boolean hasAccelerometer = accelerometer != null;
			boolean hasMagnetometer = magnetometer != null;
			boolean hasLightSensor = lightSensor != null;
			sensorTracker.sensorManager.registerListener(sensorTracker, accelerometer, 2);
			sensorTracker.sensorManager.registerListener(sensorTracker, magnetometer, 2);
			sensorTracker.sensorManager.registerListener(sensorTracker, lightSensor, 2);
			sensorTracker.sensorManager.registerListener(sensorTracker, orientationSensor, 2);
			// The missing-sensor report is sent only when the accelerometer or magnetometer is
			// absent; a missing light sensor is added to that report but does not trigger it
			// alone.
			if (!hasAccelerometer || !hasMagnetometer) {
				ArrayList<String> missingSensors = new ArrayList<>();
				if (!hasAccelerometer) {
					missingSensors.add("accelerometer");
				}
				if (!hasMagnetometer) {
					missingSensors.add("magnetometer");
				}
				if (!hasLightSensor) {
					missingSensors.add("lightSensor");
				}
				LogDispatcher.error(SensorTracker.TAG, "initSensors missing sensors",
						new LogglyMissingSensorsException(missingSensors));
			}
		}

		// launch the SDK
		SdkController sdkController = SdkController.getInstance(activity);
		LogDispatcher.debug("c", "launchSdk");
		// A new lifecycle listener is registered with the application on every open call.
		activity.getApplication().registerActivityLifecycleCallbacks(SdkActivityTracker.instance.new ActivityLifecycleListener());
		sdkController.sdkActive = true;

		// read the forced minimum version from the stored settings
		SdkPreferences preferences = SdkPreferences.getInstance(activity);
		// The stored settings JSON is parsed with snake_case field naming to match keys such as
		// force_android_version.
		ConfigResponse configResponse = new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
				.fromJson(preferences.preferences.getString("key.settings", null), ConfigResponse.class);
		Object forceVersionValue;
		// A missing key, "" or "0" all fall back to "1.0.0", so the minimum version is always
		// compared as a string.
		if (configResponse.toMap().containsKey("force_android_version")) {
			String value = String.valueOf(configResponse.toMap().get("force_android_version"));
			Log.v("SettingsPrefHandler", "getSetting key [force_android_version] value [" + value + "]");
			if (!value.equals("") && !value.equals("0")) {
				forceVersionValue = configResponse.toMap().get("force_android_version");
			} else {
				forceVersionValue = "1.0.0";
			}
		} else {
			forceVersionValue = "1.0.0";
		}
		// The cast assumes the stored setting holds a String.
		String forceVersion = (String) forceVersionValue;
		String currentVersion = SdkPreferences.getInstance(activity).getVersion();

		boolean showNeedUpgradeScreen;
		try {
			// For example, current "4.39.1" against forced "5.0.0" is not high enough and shows
			// the upgrade screen; a NumberFormatException while comparing shows no upgrade screen.
			if (!VersionChecker.isVersionAtLeast(currentVersion, forceVersion)) {
				LogDispatcher.warnWithThrowable("f",
						"checkIfShouldShowNeedUpgradeScreen current-version [" + currentVersion + "] force-version [" + forceVersion
						+ "] current not high enough, show need-upgrade screen", null);
				showNeedUpgradeScreen = true;
			} else {
				LogDispatcher.verbose("f",
						"checkIfShouldShowNeedUpgradeScreen current-version [" + currentVersion + "] force-version [" + forceVersion
						+ "] current high enough, don't show need-upgrade screen");
				showNeedUpgradeScreen = false;
			}
		} catch (NumberFormatException numberFormatException) {
			LogDispatcher.error("f",
					"checkIfShouldShowNeedUpgradeScreen got NumberFormatException, not showing need-upgrade-screen",
					numberFormatException);
			showNeedUpgradeScreen = false;
		}

		if (showNeedUpgradeScreen) {
			LogDispatcher.debug("c", "launchSdk showing need upgrade screen instead of download activity");
			AlertPages alertPages = AlertPages.getInstance();
			// The key "need_upgrade_action_key" links the alert's button to ForceUpgradeListener,
			// so it must match the key given to ButtonActionData below.
			PageActionsHolder.getInstance().actions.put("need_upgrade_action_key",
					new PageActionsHolder.ActionEntry(new ForceUpgradeListener(alertPages), false));
			AlertEntity alert = new AlertEntity(StringAssets.getInstance(activity).getString("alertPage_needUpdate_title"),
					StringAssets.getInstance(activity).getString("alertPage_needUpdate_body"), ResourceIds.update, null,
					new TrackedEvent("pv mobile force upgrade", EventType.PV, "force upgrade", Severity.CRITICAL),
					new ButtonActionData(StringAssets.getInstance(activity).getString("alertPage_needUpdate_button"),
							"need_upgrade_action_key", null));
			ActivityNavigator.getInstance().showAlert(activity, alert, false);
		} else {
			PerflavorManager.getInstance();
			ActivityNavigator navigator = ActivityNavigator.getInstance();
			// DownloadActivity receives the validated flow under the "DOWNLOAD_FLOW" extra.
			Intent intent = new Intent(activity, DownloadActivity.class);
			intent.putExtra("DOWNLOAD_FLOW", flow);
			navigator.startSdkActivity(activity, intent);
		}
	}
}
