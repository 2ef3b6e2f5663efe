// Stand-in for RongCloud IMLib's InitOption (not served): the data-centre area the app picks at init.
package io.rong.imlib.model;

public class InitOption {
    public enum AreaCode {
        BJ, SG, NA, SG_B, SA
    }

    private final AreaCode areaCode;

    private InitOption(AreaCode areaCode) {
        this.areaCode = areaCode;
    }

    public AreaCode getAreaCode() {
        return areaCode;
    }

    public static class Builder {
        private AreaCode areaCode = AreaCode.BJ;

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public InitOption build() {
            return new InitOption(areaCode);
        }
    }
}
