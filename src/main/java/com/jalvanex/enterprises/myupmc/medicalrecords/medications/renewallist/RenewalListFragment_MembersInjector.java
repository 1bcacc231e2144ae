/*
 * Fills the four dependency fields of a RenewalListFragment from Dagger providers. The
 * constructor, or the static create factory that just calls it, keeps one provider per field.
 * injectMembers then asks each provider for a value and passes it to a static setter that writes
 * the matching field directly. For that direct write to compile, the fields must not be private.
 * The setters can also be called on their own to set a single field, for example with a test
 * double.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist;

import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory;
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper;
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenewalListFragment_MembersInjector implements MembersInjector<RenewalListFragment> {
  private final Provider<ContextCompatWrapper> contextCompatWrapperProvider;

  private final Provider<RenewalListController> renewalListControllerProvider;

  private final Provider<ValueAnimatorWrapper> valueAnimatorWrapperProvider;

  private final Provider<MedicationsViewMvcFactory> viewMvcFactoryProvider;

  public RenewalListFragment_MembersInjector(Provider<ContextCompatWrapper> contextCompatWrapperProvider, Provider<RenewalListController> renewalListControllerProvider, Provider<ValueAnimatorWrapper> valueAnimatorWrapperProvider, Provider<MedicationsViewMvcFactory> viewMvcFactoryProvider) {
    this.contextCompatWrapperProvider = contextCompatWrapperProvider;
    this.renewalListControllerProvider = renewalListControllerProvider;
    this.valueAnimatorWrapperProvider = valueAnimatorWrapperProvider;
    this.viewMvcFactoryProvider = viewMvcFactoryProvider;
  }

  public static MembersInjector<RenewalListFragment> create(Provider<ContextCompatWrapper> contextCompatWrapperProvider, Provider<RenewalListController> renewalListControllerProvider, Provider<ValueAnimatorWrapper> valueAnimatorWrapperProvider, Provider<MedicationsViewMvcFactory> viewMvcFactoryProvider) {
    return new RenewalListFragment_MembersInjector(contextCompatWrapperProvider, renewalListControllerProvider, valueAnimatorWrapperProvider, viewMvcFactoryProvider);
  }

  @Override
  public void injectMembers(RenewalListFragment instance) {
    // Each provider's get() is called once per injectMembers call, in this field order. Whether a
    // new object or a shared one comes back depends on how that provider is bound.
    injectContextCompatWrapper(instance, contextCompatWrapperProvider.get());
    injectRenewalListController(instance, renewalListControllerProvider.get());
    injectValueAnimatorWrapper(instance, valueAnimatorWrapperProvider.get());
    injectViewMvcFactory(instance, viewMvcFactoryProvider.get());
  }

  /**
   * Each of these setters assigns its argument as given, with no null check, so a null argument
   * leaves the field null.
   */
  public static void injectContextCompatWrapper(RenewalListFragment instance, ContextCompatWrapper contextCompatWrapper) {
    instance.contextCompatWrapper = contextCompatWrapper;
  }

  public static void injectRenewalListController(RenewalListFragment instance, RenewalListController renewalListController) {
    instance.renewalListController = renewalListController;
  }

  public static void injectValueAnimatorWrapper(RenewalListFragment instance, ValueAnimatorWrapper valueAnimatorWrapper) {
    instance.valueAnimatorWrapper = valueAnimatorWrapper;
  }

  public static void injectViewMvcFactory(RenewalListFragment instance, MedicationsViewMvcFactory viewMvcFactory) {
    instance.viewMvcFactory = viewMvcFactory;
  }
}
