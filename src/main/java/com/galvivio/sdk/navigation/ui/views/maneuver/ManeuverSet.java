/*
 * Final HashSet subclass, raw-typed so elements are plain Objects, with no added members.
 */
package com.galvivio.sdk.navigation.ui.views.maneuver;

import java.util.HashSet;

public final class ManeuverSet extends HashSet
{
}
