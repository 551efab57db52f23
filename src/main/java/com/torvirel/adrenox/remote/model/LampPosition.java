/*
 * Lists lamp combinations whose ordinals add FL=1, FR=2, RR=4, RL=8 and SP=16: L_FL_RR_SP is 21,
 * L_ALL_N is 0 and L_ALL_SP is 31, so reordering constants breaks this.
 */
package com.torvirel.adrenox.remote.model;

public enum LampPosition {
    L_ALL_N,
    L_FL,
    L_FR,
    L_FL_FR,
    L_RR,
    L_FL_RR,
    L_FR_RR,
    L_FL_FR_RR,
    L_RL,
    L_FL_RL,
    L_FR_RL,
    L_FL_FR_RL,
    L_RR_RL,
    L_FL_RR_RL,
    L_FR_RR_RL,
    L_FL_FR_RR_RL,
    L_SP,
    L_FL_SP,
    L_FR_SP,
    L_FL_FR_SP,
    L_RR_SP,
    L_FL_RR_SP,
    L_FR_RR_SP,
    L_FL_FR_RR_SP,
    L_RL_SP,
    L_FL_RL_SP,
    L_FR_RL_SP,
    L_FL_FR_RL_SP,
    L_RR_RL_SP,
    L_FL_RR_RL_SP,
    L_FR_RR_RL_SP,
    L_ALL_SP,
}
