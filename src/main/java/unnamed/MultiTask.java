/*
 * Bundles one of eleven small tasks and up to two arguments behind a single invoke() method, with
 * kind choosing the branch. The three-argument constructor takes any kind; the (Context, String)
 * constructor fixes kind 10, which reaches the default branch. Kinds 1 and 9 remove a registration
 * under a lock and shut down shared tracking or a shared network callback once no users remain.
 * Kinds 4 and 5 build serialization data: an enum descriptor and a map of alternative JSON names.
 * Each branch casts first and second, so they must match the kind.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;
import com.unity3d.ads.core.domain.attribution.AndroidAttribution;
import com.unity3d.services.core.di.UnityAdsModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MultiTask implements Invokable {
	public final int kind;
	public final Object first;
	public final Object second;

	@Override
	public final Object invoke() {
		Object result;
		switch(this.kind) {
			// Kinds 0, 3, 6, 7, 8 and the default only pass first and second to a static method
			// and return its result.
			case 0:
				AndroidAttribution attribution = (AndroidAttribution)this.first;
				result = AndroidAttribution.a(attribution, (Context)this.second);
				break;
			case 1:
				TrackerSubscription subscription = (TrackerSubscription)this.first;
				TrackerListener listener = (TrackerListener)this.second;
				StateTracker tracker = subscription.tracker;
				// Throws NullPointerException here if the subscription has no tracker.
				tracker.getClass();
				synchronized(tracker.lock) {
					// Tracking stops only when this call actually removed the listener and none
					// remain, so removing an unknown listener never stops tracking.
					if(tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
						tracker.stopTracking();
					}
				}
				result = UnitValue.INSTANCE;
				break;
			case 2:
				WorkManagerCore manager = (WorkManagerCore)this.first;
				UUID id = (UUID)this.second;
				TaskDatabase database = manager.database;
				database.getClass();
				// The DispatchRunnable runs inside one database transaction, and scheduling is
				// called only after that transaction returns.
				database.runInTransaction(new DispatchRunnable(8, manager, id));
				SchedulerUtils.schedule(manager.configuration, manager.database, manager.schedulers);
				result = UnitValue.INSTANCE;
				break;
			case 3:
				CommonInitAwaitingGetHeaderBiddingToken tokenUseCase = (CommonInitAwaitingGetHeaderBiddingToken)this.first;
				result = CommonInitAwaitingGetHeaderBiddingToken.a(tokenUseCase, (String)this.second);
				break;
			case 4:
				EnumTypeSerializer serializer = (EnumTypeSerializer)this.first;
				String serialName = (String)this.second;
				Enum[] values = serializer.values;
				// One element per enum constant, added by name() in the order of
				// serializer.values. For example, constants A and B give the elements "A" and "B".
				GeneratedDescriptor descriptor = new EnumTypeDescriptor(serialName, values.length);
				int index = 0;

				for(int count = values.length; index < count; ++index) {
					descriptor.addElement(values[index].name(), false);
				}

				result = descriptor;
				break;
			case 5:
				ElementDescriptor elementDescriptor = (ElementDescriptor)this.first;
				JsonFormat json = (JsonFormat)this.second;
				// Maps each alternative name to its element index. LinkedHashMap keeps the names
				// in the order they were found.
				Map names = new LinkedHashMap();
				JsonSettings settings = json.configuration;
				JsonNamingSupport.inspect(json, elementDescriptor);
				int elementCount = elementDescriptor.elementCount();

				for(int i = 0; i < elementCount; ++i) {
					Iterable annotations = (Iterable)elementDescriptor.elementAnnotations(i);
					Collection matches = (Collection)(new ArrayList());
					Iterator iterator = annotations.iterator();

					while(iterator.hasNext()) {
						Object annotation = iterator.next();
						if(annotation instanceof AlternativeNames) {
							matches.add(annotation);
						}
					}

					List matchList = (List)matches;
					AlternativeNames alternativeNames;
					// Only exactly one AlternativeNames annotation counts. An element with none,
					// or with two or more, adds no names.
					if(matchList.size() == 1) {
						alternativeNames = (AlternativeNames)matchList.get(0);
					} else {
						alternativeNames = null;
					}

					if(alternativeNames != null) {
						String[] suggested = alternativeNames.names();
						if(suggested != null) {
							int j = 0;

							for(int suggestedCount = suggested.length; j < suggestedCount; ++j) {
								String name = suggested[j];
								String kindLabel;
								if(Checks.areEqual(elementDescriptor.getKind(), Kinds.ENUM)) {
									kindLabel = "enum value";
								} else {
									kindLabel = "property";
								}

								// A name already taken by any element throws, even a repeat within
								// the same element. For example, if element 0 already claimed
								// 'id', element 2 suggesting 'id' reports both element names.
								if(names.containsKey(name)) {
									StringBuilder message = new StringBuilder();
									message.append("The suggested name '");
									message.append(name);
									message.append("' for ");
									message.append(kindLabel);
									message.append(' ');
									message.append(elementDescriptor.elementName(i));
									message.append(" is already one of the names for ");
									message.append(kindLabel);
									message.append(' ');
									message.append(elementDescriptor.elementName(((Number)MapLookups.getValue(name, names)).intValue()));
									message.append(" in ");
									message.append(elementDescriptor);
									throw new JsonFormatException(message.toString());
								}

								names.put(name, Integer.valueOf(i));
							}
						}
					}
				}

				// When no element suggested names, the shared EmptyMapValue.INSTANCE is returned
				// instead of the empty LinkedHashMap.
				if(names.isEmpty()) {
					result = EmptyMapValue.INSTANCE;
				} else {
					result = names;
				}
				break;
			case 6:
				LegacyLoadUseCase loadUseCase = (LegacyLoadUseCase)this.first;
				result = LegacyLoadUseCase.b(loadUseCase, (AdObject)this.second);
				break;
			case 7:
				LegacyLoadUseCase failedLoadUseCase = (LegacyLoadUseCase)this.first;
				result = LegacyLoadUseCase.a(failedLoadUseCase, (LoadResult.Failure)this.second);
				break;
			case 8:
				MaxAdRevenueListener revenueListener = (MaxAdRevenueListener)this.first;
				result = MaxAdRevenueListener.b(revenueListener, (Bundle)this.second);
				break;
			case 9:
				ConstraintCallback callbackKey = (ConstraintCallback)this.first;
				ConnectivityManager connectivityManager = (ConnectivityManager)this.second;
				// The entry is removed under the shared lock. When the map empties, the shared
				// callback is unregistered and its cached pending state, last network and
				// registered flag are cleared.
				synchronized(SharedNetworkCallback.lock) {
					Map requests = SharedNetworkCallback.requests;
					requests.remove(callbackKey);
					if(requests.isEmpty()) {
						LogFacade.get().debug(NetworkConstraintLog.TAG, "NetworkRequestConstraintController unregister shared callback");
						connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
						SharedNetworkCallback.pendingState = null;
						SharedNetworkCallback.lastNetwork = null;
						SharedNetworkCallback.registered = false;
					}
				}

				result = UnitValue.INSTANCE;
				break;
			// Kinds 10 and above arrive here; first must be the String and second the Context.
			default:
				Context context = (Context)this.second;
				String placement = (String)this.first;
				result = UnityAdsModule.c(context, placement);
		}

		return result;
	}

	public MultiTask(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Sets kind 10 so invoke() takes the default branch; value is stored in first and context in
	 * second.
	 */
	public MultiTask(Context context, String value) {
		this.kind = 10;
		this.second = context;
		this.first = value;
	}
}
