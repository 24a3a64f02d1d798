/*
 * Plain holder for the config server's ad reply: a status flag and a tree that goes Data,
 * Publishers, Admob, then one small class per ad unit, each with a single ID string. It has only
 * getters, so instances are filled by deserialising the reply and read through chained getters
 * such as getData().getPublishers().getAdmob().
 */
package photo.editor.photoeditor.filtermaster.adsapi;

/**
 * The ad configuration the config server answers; the field names are its JSON names.
 */
public class AdsModel {
    /**
     * Like every field here, stays at its Java default (false, 0 or null) when its key is absent,
     * so chained getters can return null.
     */
    private boolean status;
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int publisher_id;
        private int user_click_counter;
        private int back_press_ads;
        private Publishers publishers;

        public int getPublisher_id() {
            return publisher_id;
        }

        public int getUser_click_counter() {
            return user_click_counter;
        }

        public int getBack_press_ads() {
            return back_press_ads;
        }

        public Publishers getPublishers() {
            return publishers;
        }
    }

    public static class Publishers {
        private Admob admob;

        public Admob getAdmob() {
            return admob;
        }
    }

    public static class Admob {
        private Interstitial admob_interstitial;
        private Native admob_native;
        private Banner admob_banner;
        private Open admob_open;
        /**
         * Holds a Qureka under the key qureka_open; as with the other units, the class name and
         * the key differ.
         */
        private Qureka qureka_open;

        public Interstitial getAdmob_interstitial() {
            return admob_interstitial;
        }

        public Native getAdmob_native() {
            return admob_native;
        }

        public Banner getAdmob_banner() {
            return admob_banner;
        }

        public Open getAdmob_open() {
            return admob_open;
        }

        public Qureka getQureka_open() {
            return qureka_open;
        }
    }

    public static class Interstitial {
        private String admob_interstitial_id;

        public String getAdmob_interstitial_id() {
            return admob_interstitial_id;
        }
    }

    public static class Native {
        /**
         * The capital N, like the capital O in Open below, is part of the JSON key; renaming the
         * field would stop it from being filled.
         */
        private String admob_Native_id;

        public String getAdmob_Native_id() {
            return admob_Native_id;
        }
    }

    public static class Banner {
        private String admob_banner_id;

        public String getAdmob_banner_id() {
            return admob_banner_id;
        }
    }

    public static class Open {
        private String admob_Open_id;

        public String getAdmob_Open_id() {
            return admob_Open_id;
        }
    }

    public static class Qureka {
        /**
         * Spelled querka, as in its getter; the spelling must stay to match the key.
         */
        private String querka_id;

        public String getQuerka_id() {
            return querka_id;
        }
    }
}
