/*
 * Bridges the AOP runtime back to woven methods. proceed wraps a target, a method name, a body
 * string and an index in an AopInvoker. The AopMethodInvoker it installs maps that same index to
 * one $$AndroidAOP method of CreateHistoryFragment or one of its listener classes. Each index
 * fixes both the receiver's class and the order and types of args, so a wrong index or argument
 * list fails with a ClassCastException in invoke.
 */
package com.tech.qr.code;

import android.view.View;

import com.tech.qr.adapter.CommonAdapter;
import com.tech.qr.create.adapter.CreateAdapter;

import aop.AopInvocation;
import aop.AopInvoker;
import aop.ArgConverter;

/**
 * Dispatches woven AOP calls to the original method selected by index.
 */
public final class AopMethodInvoker implements AopInvocation {
    /**
     * Fixed at construction; invoke dispatches on it alone, so one instance always calls the same
     * method.
     */
    public final int methodIndex;

    public AopMethodInvoker(int methodIndex) {
        this.methodIndex = methodIndex;
    }

    /** The join point of CreateHistoryFragment's wrapped methods: runs body on target through this class with index. */
    public static Object proceed(Object target, String method, String body, int methodIndex, Object... args) {
        // The invoker's name is the fixed prefix followed by the index; for example, index 7 gives
        // com_tech_qr_code_CreateHistoryFragment$Invoke7.
        AopInvoker invoker = new AopInvoker("com_tech_qr_code_CreateHistoryFragment$Invoke" + methodIndex, target.getClass(), method, body, target);
        invoker.setInvocation(new AopMethodInvoker(methodIndex));
        return invoker.invoke(args);
    }

    @Override
    public final Object invoke(Object object, Object[] args) {
        // Indexes 1 to 8 each call one listener method. Index 0 leaves the switch and reaches the
        // EmptyListItemClickListener call below it. Any other index, such as 9 or -1, takes
        // default and calls CreateHistoryFragment's onClick. invoke returns null for every index.
        switch (this.methodIndex) {
            default: {
                ((CreateHistoryFragment)object).onClick$$8fff033318112c332a39fe6634a1d766$$AndroidAOP((View)args[0]);
                return null;
            }
            case 8: {
                ((CreatedCodeClickListener)object).onItemClick$$c206c715f9ef9b4e5d790d2e86a728b0$$AndroidAOP((CommonAdapter)args[0], (View)args[1], (CommonAdapter.CommonViewHolder)args[2], ArgConverter.toInt(args[3]));
                return null;
            }
            case 7: {
                ((CreatedCodeActionListener)object).onShare$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP((CreateAdapter)args[0], ArgConverter.toInt(args[1]));
                return null;
            }
            case 6: {
                ((CreatedCodeActionListener)object).onDelete$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP((CreateAdapter)args[0], ArgConverter.toInt(args[1]));
                return null;
            }
            case 5: {
                ((CreatedCodeActionListener)object).onRecreated$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP((CreateAdapter)args[0], ArgConverter.toInt(args[1]));
                return null;
            }
            case 4: {
                ((CreateMenuTextEntranceListener)object).onClick$$e572d28ea11740dd310e1dc8095f2b97$$AndroidAOP((View)args[0]);
                return null;
            }
            case 3: {
                ((ScanMenuTextEntranceListener)object).onClick$$7b9bc0991a34b3972f3b50977a861e5e$$AndroidAOP((View)args[0]);
                return null;
            }
            case 2: {
                ((ShareTipsClickListener)object).onClick$$74218d7d4b3951c7e604378e7c66dbaa$$AndroidAOP((View)args[0]);
                return null;
            }
            case 1: {
                ((ShareTipsCloseListener)object).onClick$$8195d2a3862f004ff92ba00b8be08b48$$AndroidAOP((View)args[0]);
                return null;
            }
            case 0: 
        }
        ((EmptyListItemClickListener)object).onItemClick$$5614e17d17133670eaa3c8835624cadb$$AndroidAOP((CommonAdapter)args[0], (View)args[1], (CommonAdapter.CommonViewHolder)args[2], ArgConverter.toInt(args[3]));
        return null;
    }
}
