package transport;

import androidx.activity.result.ZNWLZZFT_2;

import kotlin.jvm.internal.jhnnBSc_2;

/**
 * The transport an upload belongs to; it travels in the slot CapturedCallback keeps for it.
 */
public class TransportContext extends jhnnBSc_2<ZNWLZZFT_2> {
}
