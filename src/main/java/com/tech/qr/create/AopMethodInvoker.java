/*
 * Dispatches an aspect invocation to one concrete method. Each instance is fixed to an index at
 * construction, and invoke casts the target to the class that index belongs to. It then calls that
 * class's renamed original method with args[0] cast to View or Bundle. Every branch returns null,
 * since all the called methods are void.
 */
package com.tech.qr.create;

import android.os.Bundle;
import android.view.View;

import aop.AopInvocation;

public final class AopMethodInvoker implements AopInvocation {
    /**
     * Chosen by the caller and never changed, so one instance always routes to the same method.
     */
    private final int methodIndex;

    public AopMethodInvoker(int methodIndex) {
        this.methodIndex = methodIndex;
    }

    public final Object invoke(Object target, Object[] args) {
        // Indices 9 and 10 take no argument and ignore args. Any index outside 0 to 11, negative
        // ones included, falls to the default CreateResultActivity click handler. A target of the
        // wrong class throws ClassCastException at the cast.
        switch(this.methodIndex) {
            case 0:
                ((SecurityFirstRowListener)target).onClick$$3a8c2f5dd30a5a0646103e4ea0f90abb$$AndroidAOP((View)args[0]);
                return null;
            case 1:
                ((SecuritySecondRowListener)target).onClick$$bf1f3e77540ee3ea401087c2a8bed5a4$$AndroidAOP((View)args[0]);
                return null;
            case 2:
                ((HiddenFirstRowListener)target).onClick$$d148674ff34b9d0c32e1840034e5af64$$AndroidAOP((View)args[0]);
                return null;
            case 3:
                ((HiddenSecondRowListener)target).onClick$$197eb881f25eba5e1a46c39f99fb623f$$AndroidAOP((View)args[0]);
                return null;
            case 4:
                ((HiddenThirdRowListener)target).onClick$$4f6fbd5c5413cafb98e8d5f8f5bac3fb$$AndroidAOP((View)args[0]);
                return null;
            case 5:
                ((SecurityPopupOpener)target).onClick$$a7db95c8fff7e0150cba75058612483b$$AndroidAOP((View)args[0]);
                return null;
            case 6:
                ((HiddenPopupOpener)target).onClick$$fcd112d120a21c656c319f6dfb2a1848$$AndroidAOP((View)args[0]);
                return null;
            case 7:
                ((CreateActivity)target).onCreate$$7441a4ef5712c419ef34cb1927afe465$$AndroidAOP((Bundle)args[0]);
                return null;
            case 8:
                ((CreateActivity)target).onClick$$c974d7f62baed1336104915180c37b3a$$AndroidAOP((View)args[0]);
                return null;
            case 9:
                ((CreateResultActivity)target).onDestroy$$8708e3b4c5bab7b55a06052cb3b4b8e5$$AndroidAOP();
                return null;
            case 10:
                ((CreateResultActivity)target).showGuideImpl$$8708e3b4c5bab7b55a06052cb3b4b8e5$$AndroidAOP();
                return null;
            case 11:
                ((CreateResultActivity)target).onCreate$$e0ddbdb17cb44db472747f5e69d2b2c6$$AndroidAOP((Bundle)args[0]);
                return null;
            default:
                ((CreateResultActivity)target).onClick$$901e009f2064f744d73827938402904f$$AndroidAOP((View)args[0]);
                return null;
        }
    }
}
