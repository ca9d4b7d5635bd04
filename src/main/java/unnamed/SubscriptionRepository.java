/*
 * Turns a subscription model into request objects that also carry the app id from the config
 * provider and the OneSignal and external ids from the identity provider. The create and push
 * requests share one enabled/status pair from buildSubscriptionState, while the simple request
 * carries ids only. The providers are read on every call, so each request reflects their values at
 * that moment.
 */
package unnamed;

public final class SubscriptionRepository extends BaseRepository {
    public final IdentityModelProvider identityProvider;
    public final AppConfigProvider configProvider;

    @Override
    public final Request createRecord(BaseModel baseModel, String cond, String only, Object sort) {
        // Throws ClassCastException if the caller passes any model other than a subscription
        // model.
        SubscriptionModel model = (SubscriptionModel) baseModel;
        // The first element is the Boolean enabled flag and the second is the status, and both are
        // cast back below in that order.
        Pair2 state = Companion.buildSubscriptionState(model);
        return new RecordRequest(((AppConfig) configProvider.get()).getAppId(), ((IdentityModel) identityProvider.get())
            .getOnesignalId(), ((IdentityModel) identityProvider.get()).getExternalId(), model.getId(),
            model.getType(), (Boolean) state.getFirst(), model.getAddress(), (SubscriptionStatus) state.getSecond()
        );
    }

    @Override
    public final PushRecordRequest createPushRecord(BaseModel baseModel) {
        SubscriptionModel model = (SubscriptionModel) baseModel;
        Pair2 state = Companion.buildSubscriptionState(model);
        return new PushRecordRequest(((AppConfig) configProvider.get()).getAppId(), ((IdentityModel) identityProvider.get()).getOnesignalId(),
                ((IdentityModel) identityProvider.get()).getExternalId(), model.getId(),
                model.getType(), (Boolean) state.getFirst(), model.getAddress(), (SubscriptionStatus) state.getSecond()
        );
    }

    @Override
    public final SimpleRecordRequest createSimpleRecord(BaseModel baseModel) {
        SubscriptionModel model = (SubscriptionModel) baseModel;
        // No type, address or status is sent here, so buildSubscriptionState is not needed.
        return new SimpleRecordRequest(((AppConfig) configProvider.get()).getAppId(),
                ((IdentityModel) identityProvider.get()).getOnesignalId(), ((IdentityModel) identityProvider.get()).getExternalId(), model.getId()
        );
    }

    public static final Companion Companion = new Companion(null);

    public SubscriptionRepository(ModelStore store,
                                  ModelSource source,
                                  IdentityModelProvider identityProvider, AppConfigProvider configProvider) {
        // Store and source go to the base repository, while the two providers are kept here for
        // building requests.
        super(store, source);

        this.identityProvider = identityProvider;
        this.configProvider = configProvider;
    }

    public static final class Companion {
        /**
         * For example, opted in with SUBSCRIBED and address "a@b" gives (true, SUBSCRIBED); opted
         * in with SUBSCRIBED and an empty address gives (false, SUBSCRIBED); not opted in gives
         * (false, UNSUBSCRIBE).
         */
        public static Pair2 buildSubscriptionState(SubscriptionModel subscriptionModel) {
            // Внутренне отключённая подписка всегда отправляется как отписанная.
            if (subscriptionModel.isDisabledInternally()) {
                return new Pair2(Boolean.FALSE, SubscriptionStatus.UNSUBSCRIBE);
            }

            boolean enabled;
            SubscriptionStatus status;
            if (subscriptionModel.getOptedIn()) {
                // Подписка активна только при статусе SUBSCRIBED и непустом адресе.
                SubscriptionStatus SUBSCRIBED = SubscriptionStatus.SUBSCRIBED;

                // getAddress must return non-null here, because its length is read.
                if (subscriptionModel.getStatus() == SUBSCRIBED && subscriptionModel.getAddress().length() > 0) {
                    enabled = true;
                    status = SUBSCRIBED;
                } else {
                    enabled = false;
                    status = (!subscriptionModel.getOptedIn()) ? SubscriptionStatus.UNSUBSCRIBE : subscriptionModel.getStatus();
                }
            } else {
                enabled = false;
                // On this branch getOptedIn returned false, so the status becomes UNSUBSCRIBE.
                status = (!subscriptionModel.getOptedIn()) ? SubscriptionStatus.UNSUBSCRIBE : subscriptionModel.getStatus();

            }
            return new Pair2(enabled, status);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
