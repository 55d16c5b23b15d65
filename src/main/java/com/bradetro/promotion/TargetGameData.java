/*
 * Keeps, for one target game, a list of promo games with their counters and a monthly total, and
 * picks which promo game to show next. getPreferredPromoGame first calls the reset methods of the
 * shared dataManager when isNewDay is true. It then scans promoGames in list order twice: first
 * for games where isAlreadyInstalled is false, then for installed ones. The list order is
 * therefore the priority order. checkAndAddPromoGames rebuilds that list from an id array, and
 * dumpDataStr writes the counters out as a colon and comma separated string.
 */
package com.bradetro.promotion;

import java.util.ArrayList;
import java.util.Iterator;

class TargetGameData {

    /**
     * Goes up by one for each successful pick in getPreferredPromoGame. It is set back to zero
     * there only when isNewMonth is true on a new day.
     */
    int nMonthlyImpression = 0;
    int nDailyMopubImpression = 0;
    /**
     * The first entry that qualifies in each pass of getPreferredPromoGame wins, so earlier
     * entries take priority.
     */
    ArrayList<TargetPromoGameData> promoGames = null;
    MiscData dataManager = null;

    public TargetGameData(MiscData dataMgr) {
        dataManager = dataMgr;
        promoGames = new ArrayList<TargetPromoGameData>();
    }

    /**
     * Each id must parse as an int, or Integer.parseInt throws NumberFormatException out of the
     * constructor.
     */
    public TargetGameData(String[] gameIds, MiscData dataMgr) {
        dataManager = dataMgr;
        promoGames = new ArrayList<TargetPromoGameData>();
        for (String id : gameIds) {
            promoGames.add(new TargetPromoGameData(Integer.parseInt(id)));
        }
    }

    public TargetPromoGameData getPreferredPromoGame() {
        dataManager.resetKiwiGameInstalledinfo();
        long currTime = System.currentTimeMillis() / 1000;

        if (dataManager.isNewDay(currTime)) {
            if (KiwiPromotion.debug) {
                System.out.println("Kiwi Promotion getPreferredPromoGame: It is a new day, reset all counts");
            }
            boolean isNewMonth = dataManager.isNewMonth(currTime);
            // Daily counts are reset on every new day, but nMonthlyImpression is cleared only when
            // that day also starts a new month.
            dataManager.resetDailyImpressionCount(isNewMonth);
            if (isNewMonth) {
                nMonthlyImpression = 0;
            }
        }

        if (nMonthlyImpression < KiwiPromotion.MONTHLY_TARGET_LIMIT) {
            //First check for non-installed ones
            TargetPromoGameData chosenOne = null;
            // First pass: skip games with no promoGameIdMap entry or no ad units, and games at
            // DAILY_TARGET_PROMO_LIMIT. Take the first game that is not installed and for which
            // isEligibleForImpression is true.
            for (TargetPromoGameData kData : promoGames) {
                if (dataManager.promoGameIdMap.get(kData.gameId) == null || dataManager.promoGameIdMap.get(kData.gameId).adUnits.size() == 0) {
                    continue;
                }
                if (KiwiPromotion.debug) {
                    System.out.println("Kiwi Promotion getPreferredPromoGame: Checking1 gameId = " + kData.gameId + "->");
                }
                if (kData.nTargetPromoDailyImpression >= KiwiPromotion.DAILY_TARGET_PROMO_LIMIT) {
                    if (KiwiPromotion.debug) {
                        System.out.println("Kiwi Promotion getPreferredPromoGame: Failed as targetPromo limits exceeded");
                    }
                    continue;
                } else if (!dataManager.service.isAlreadyInstalled(kData) && dataManager.isEligibleForImpression(kData.gameId)) {
                    if (KiwiPromotion.debug) {
                        System.out.println("Kiwi Promotion getPreferredPromoGame: Succeed, It is not installed and still eligible");
                    }
                    chosenOne = kData;
                    break;
                } else if (KiwiPromotion.debug) {
                    System.out.println("Kiwi Promotion getPreferredPromoGame: Suspended as already installed, or failed as limits exceeded");
                }
            }
            if (chosenOne != null) {
                dataManager.incrImpressionCounts(chosenOne);
                nMonthlyImpression++;
                return chosenOne;
            }

            // Set before the fallback pass. The second pass overwrites it only when that pass also
            // finds nothing.
            KiwiPromotion.failureReason = "daily_limit_exhausted_for_uninstalled_promo_apps";

            //Then check the installed ones
            for (TargetPromoGameData kData : promoGames) {
                if (KiwiPromotion.debug) {
                    System.out.println("Kiwi Promotion getPreferredPromoGame: Checking2 gameId=" + kData.gameId);
                }
                if (dataManager.promoGameIdMap.get(kData.gameId) == null || dataManager.promoGameIdMap.get(kData.gameId).adUnits.size() == 0 || kData.nTargetPromoDailyImpression >= KiwiPromotion.DAILY_TARGET_PROMO_LIMIT) {
                    continue;
                }
                if (dataManager.service.isAlreadyInstalled(kData)) {
                    if (!dataManager.isEligibleForImpression(kData.gameId)) {
                        if (KiwiPromotion.debug) {
                            System.out.println("Kiwi Promotion getPreferredPromoGame: It is installed but not eligible ");
                        }
                        continue;
                    }
                    if (KiwiPromotion.debug) {
                        System.out.println("Kiwi Promotion getPreferredPromoGame: Succeed, It is installed but eligible");
                    }
                    chosenOne = kData;
                    break;
                }

            }
            if (chosenOne != null) {
                // A pick from either pass is recorded the same way: the entry goes to
                // incrImpressionCounts and the monthly total grows by one.
                dataManager.incrImpressionCounts(chosenOne);
                nMonthlyImpression++;
                return chosenOne;
            } else {
                KiwiPromotion.failureReason = "daily_limit_exhausted_for_this_target_game";
                return chosenOne;
            }

        } else {
            // Reached once nMonthlyImpression hits MONTHLY_TARGET_LIMIT. No promo entry is
            // examined and no counter changes.
            KiwiPromotion.failureReason = "monthly_limit_exhausted_for_target";
            return null;
        }
    }

    //Keeps the known entries for the given ids; if not present, add them.
    public void checkAndAddPromoGames(String[] promoGameIds) {

        // Builds a fresh list in the order of promoGameIds, reusing existing entries so their
        // counters carry over and dropping ids not passed. Example: existing [5, 7] with {"7",
        // "9"} gives [old 7, new 9]. A bad id throws before promoGames is replaced, so the list
        // stays unchanged.
        ArrayList<TargetPromoGameData> newPromoGames = new ArrayList<TargetPromoGameData>();
        for (String kiwiGameId : promoGameIds) {
            int kiwiGameIdInt = Integer.parseInt(kiwiGameId);
            boolean found = false;
            for (TargetPromoGameData data : promoGames) {
                // There is no break, so if promoGames holds two entries with this id, both are
                // kept.
                if (data.gameId == kiwiGameIdInt) {
                    newPromoGames.add(data);
                    found = true;
                }
            }
            if (!found) {
                newPromoGames.add(new TargetPromoGameData(kiwiGameIdInt));
            }
        }
        promoGames = newPromoGames;
    }

    public void add(TargetPromoGameData data) {
        promoGames.add(data);
    }

    public String dumpDataStr(String targetGamePackName) {
        // Format: name:id_daily_afterClick,...:nMonthlyImpression:nDailyMopubImpression. Example:
        // entries (3,2,1) and (8,0,0), monthly 5 and 0 give "pkg:3_2_1,8_0_0:5:0". An empty list
        // gives "pkg::5:0".
        String ret = targetGamePackName + ":";
        String debugStr = targetGamePackName + ": (Montly)=" + this.nMonthlyImpression;
        boolean isFirst = true;
        boolean nonZeroExist = false;
        for (TargetPromoGameData pData : promoGames) {
            if (!isFirst) {
                ret += ",";
            }
            ret += pData.gameId + "_" + pData.nTargetPromoDailyImpression + "_" + pData.nTargetPromoAfterPreviousClick;
            isFirst = false;
            if (pData.nTargetPromoDailyImpression > 0) {
                debugStr += " > \n\tGameId=" + pData.gameId + " => Daily Target Promotion=" + pData.nTargetPromoDailyImpression;
                nonZeroExist = true;
            }
        }
        ret += ":" + this.nMonthlyImpression;
        ret += ":" + this.nDailyMopubImpression;

        if (nonZeroExist && KiwiPromotion.debug) {
            System.out.println("Kiwi Promotion DailyTargetPromoStats: " + debugStr);
        }
        return ret;
    }

    /**
     * Clears the counter on every entry with this id, not only the first.
     */
    public void resetAfterClickCount(int kiwiGameId) {
        for (TargetPromoGameData pData : promoGames) {
            if (pData.gameId == kiwiGameId) {
                pData.nTargetPromoAfterPreviousClick = 0; //reset the "after click"
            }
        }
    }

    public TargetPromoGameData getTargetPromoData(int kiwiGameId) {
        for (TargetPromoGameData pData : promoGames) {
            if (pData.gameId == kiwiGameId) {
                return pData;
            }
        }
        return null;
    }

    public int getTotalImpressionCount() {
        int ret = 0;
        for (TargetPromoGameData kData : promoGames) {
            ret += kData.nTargetPromoDailyImpression;
        }
        return ret;
    }

}
