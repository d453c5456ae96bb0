/*
 * Pairs two raw lists of assets, one to delete and one to download, as a value object whose
 * equality, hash and text form all use both lists.
 */
package com.prinovio.loki.domain.assets.model;

import java.util.ArrayList;

public final class DownloadAssetTargets {
    public final ArrayList deleteTargets;
    public final ArrayList downloadTargets;

    /**
     * Neither list may be null, because equals and hashCode call methods on both of them.
     */
    public DownloadAssetTargets(ArrayList deleteTargets, ArrayList downloadTargets) {
        this.deleteTargets = deleteTargets;
        this.downloadTargets = downloadTargets;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference counts as equal at once; otherwise both lists must be equal element
        // by element and in order.
        if (this != object) {
            if (!(object instanceof DownloadAssetTargets)) {
                return false;
            }
            DownloadAssetTargets other = (DownloadAssetTargets) object;
            if (!this.deleteTargets.equals(other.deleteTargets)) {
                return false;
            }
            if (!this.downloadTargets.equals(other.downloadTargets)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The delete list's hash is multiplied by 31 and the download list's hash is added, so
        // hashes 2 and 5 give 67. Overflow wraps silently.
        return this.downloadTargets.hashCode() + (this.deleteTargets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DownloadAssetTargets(deleteTargets=" + this.deleteTargets + ", downloadTargets=" + this.downloadTargets + ")";
    }
}
