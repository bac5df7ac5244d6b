// Stand-in for the payment service: it always answers unpaid ("支付未完成"); only test code may switch it to paid.
package billing;

public class PayService {

    private static boolean sPaid = false;

    public interface OnPayListener {
        void result(boolean isPaid, String msg);
    }

    //仅供测试代码使用：切换支付结果
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public static void pay(String goodsName, String price, OnPayListener listener) {
        if (sPaid) {
            listener.result(true, "支付成功：" + goodsName + " " + price);
        } else {
            listener.result(false, "支付未完成");
        }
    }
}
