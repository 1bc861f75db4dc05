/*
 * Holds a list of entries, each a speed as a double and a boolean status flag, read and written
 * through plain accessors.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

public class ApiDriverRun {
    private List<DatalistsEntity> datalists;

    public void setDatalists(List<DatalistsEntity> datalists) {
        this.datalists = datalists;
    }

    public List<DatalistsEntity> getDatalists() {
        return datalists;
    }

    public static class DatalistsEntity {
        private double Speed;
        /**
         * Defaults to false when never set; its getter follows the boolean is-prefix convention,
         * so it is isOrangeAndGreenStatusF.
         */
        private boolean OrangeAndGreenStatusF;

        public void setSpeed(double Speed) {
            this.Speed = Speed;
        }

        public void setOrangeAndGreenStatusF(boolean OrangeAndGreenStatusF) {
            this.OrangeAndGreenStatusF = OrangeAndGreenStatusF;
        }

        public double getSpeed() {
            return Speed;
        }

        public boolean isOrangeAndGreenStatusF() {
            return OrangeAndGreenStatusF;
        }
    }
}
