/*
 * Keeps a static list of activities in the order they were pushed. Callers must push and pop
 * activities themselves. The last entry counts as the current activity, and name lookups scan from
 * the newest entry.
 */
package app.util2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

	public static List<Activity> activities = new ArrayList<>();

	public static Activity getCurrentActivity(){
		int index = activities.size()-1;
		if (index >= 0) {
			return activities.get(activities.size()-1);
		}
		return null;
	}

	public static Activity getCurrentActivityByName(String name){
		// When several instances share a simple class name, the most recently pushed one is
		// returned.
		for (int index = activities.size()-1; index >= 0; index--) {
			if (activities.get(index).getClass().getSimpleName().equals(name)) {
				return activities.get(index);
			}
		}
		return null;
	}

	public static void pushActivity(Activity activity){
		activities.add(activity);
	}

	public static void popActivity(Activity activity){
		activities.remove(activity);
	}
}
