package com.renmeza.Rhythm;

// Styleable attribute arrays and their indices, read from this package's R so they follow the linked resource table.
public abstract class Styleables {
    public static final int[] CommonEmptyLayout = R.styleable.CommonEmptyLayout;
    public static final int[] CustomGradientTextView = R.styleable.CustomGradientTextView;
    public static final int[] MyEditView = R.styleable.MyEditView;
    public static final int[] PurchaseGuardPrivilegeItemView = R.styleable.PurchaseGuardPrivilegeItemView;
    public static final int[] PurchasePeriodView = R.styleable.PurchasePeriodView;
    public static final int[] PurchaseTypeView = R.styleable.PurchaseTypeView;
}
