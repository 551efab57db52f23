/*
 * Lists the two channel sources, WYH_CA and BEV, as constants.
 */
package com.fenlanix.apisdk;

public enum ChannelSource {
    WYH_CA,
    BEV
}
